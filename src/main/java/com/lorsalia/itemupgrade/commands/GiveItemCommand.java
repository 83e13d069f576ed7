/*
 * Handles the /giveitem command by giving an online player one upgradable item or a full armour
 * set. The sender must hold "lbitemupgrade.admin". With no arguments it prints the accepted item
 * words. Otherwise it resolves the player by exact name and, with exactly two arguments, matches
 * the item word case-insensitively and adds a clone of the matching manager's item. The command
 * keeps its own five item managers, created together with the command object and separate from the
 * ones Main builds. An unknown item word or a wrong argument count returns false.
 */
package com.lorsalia.itemupgrade.commands;

import com.lorsalia.itemupgrade.managers.itens.ArmorsItemManager;
import com.lorsalia.itemupgrade.managers.itens.AxeItemManager;
import com.lorsalia.itemupgrade.managers.itens.PanItemManager;
import com.lorsalia.itemupgrade.managers.itens.PickaxeItemManager;
import com.lorsalia.itemupgrade.managers.itens.SwordItemManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GiveItemCommand implements CommandExecutor {

    /**
     * The items and display names handed out below come from these per-command managers, created
     * when the command object is constructed during plugin registration.
     */
    SwordItemManager swordManager = new SwordItemManager();
    PickaxeItemManager pickaxeManager = new PickaxeItemManager();
    AxeItemManager axeManager = new AxeItemManager();
    PanItemManager panManager = new PanItemManager();
    ArmorsItemManager armorManager = new ArmorsItemManager();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // The permission check comes first, so unauthorised senders never see the usage list;
        // returning true stops Bukkit from adding its own usage text.
        if (!sender.hasPermission("lbitemupgrade.admin")) {
            sender.sendMessage("§cVocê não tem permissão para executar este comando.");
            return true;
        }

        // The listed words match the switch cases after lowercasing, for example "Espada" becomes
        // "espada" and "Calca" becomes "calca".
        if (args.length == 0) {
            sender.sendMessage("§cUtilize: /giveitem <player> <item>");
            sender.sendMessage("");
            sender.sendMessage("§cItens Disponíveis:");
            sender.sendMessage("");
            sender.sendMessage("§c- §fEspada§c;");
            sender.sendMessage("§c- §fPicareta§c;");
            sender.sendMessage("§c- §fMachado§c;");
            sender.sendMessage("§c- §fPa§c;");
            sender.sendMessage("§c- §fArmadura§c; (§fArmadura Completa§c)");
            sender.sendMessage("§c- §fCapacete§c;");
            sender.sendMessage("§c- §fPeitoral§c;");
            sender.sendMessage("§c- §fCalca§c;");
            sender.sendMessage("§c- §fBota§c.");
            return true;
        }

        // getPlayerExact only finds online players whose name matches in full, ignoring case, so a
        // partial name such as "Ste" for "Steve" is rejected here.
        Player target = Bukkit.getPlayerExact(args[0]);

        // The player is looked up before the argument count is checked, so "/giveitem Nobody"
        // reports an unknown player rather than printing the usage.
        if (target == null) {
            sender.sendMessage("§cEste player não existe ou está offline.");
            return true;
        }

        if (args.length == 2) {
            // For example, "/giveitem Steve PICARETA" lowercases the word to "picareta" and gives
            // Steve one clone of the pickaxe manager's item.
            switch (args[1].toLowerCase()) {
                case "espada":
                    // The item is cloned so that the stack given to the player is not the
                    // manager's own stored instance.
                    // addItem returns any leftovers that do not fit, and these are dropped, so a
                    // full inventory loses the item even though the success message is still sent.
                    target.getInventory().addItem(swordManager.getItem().clone());
                    sender.sendMessage("§aVocê deu §b1 " + swordManager.getName() + " §apara o player §b" + target.getName() + "§a.");
                    break;
                case "picareta":
                    target.getInventory().addItem(pickaxeManager.getItem().clone());
                    sender.sendMessage("§aVocê deu §b1 " + pickaxeManager.getName() + " §apara o player §b" + target.getName() + "§a.");
                    break;
                case "machado":
                    target.getInventory().addItem(axeManager.getItem().clone());
                    sender.sendMessage("§aVocê deu §b1 " + axeManager.getName() + " §apara o player §b" + target.getName() + "§a.");
                    break;
                case "pa":
                    target.getInventory().addItem(panManager.getItem().clone());
                    sender.sendMessage("§aVocê deu §b1 " + panManager.getName() + " §apara o player §b" + target.getName() + "§a.");
                    break;
                // The four pieces are added in four separate addItem calls, and the message uses a
                // fixed "Armadura Completa" label instead of the manager names.
                case "armadura":
                    target.getInventory().addItem(armorManager.getItemHelmet().clone());
                    target.getInventory().addItem(armorManager.getItemChestPlate().clone());
                    target.getInventory().addItem(armorManager.getItemLeggings().clone());
                    target.getInventory().addItem(armorManager.getItemBoots().clone());
                    sender.sendMessage("§aVocê deu §b1 Armadura Completa §apara o player §b" + target.getName() + "§a.");
                    break;
                case "capacete":
                    target.getInventory().addItem(armorManager.getItemHelmet().clone());
                    sender.sendMessage("§aVocê deu §b1 " + armorManager.getNameHelmet() + " §apara o player §b" + target.getName() + "§a.");
                    break;
                case "peitoral":
                    target.getInventory().addItem(armorManager.getItemChestPlate().clone());
                    sender.sendMessage("§aVocê deu §b1 " + armorManager.getNameChestPlate() + " §apara o player §b" + target.getName() + "§a.");
                    break;
                case "calca":
                    target.getInventory().addItem(armorManager.getItemLeggings().clone());
                    sender.sendMessage("§aVocê deu §b1 " + armorManager.getNameLeggings() + " §apara o player §b" + target.getName() + "§a.");
                    break;
                case "bota":
                    target.getInventory().addItem(armorManager.getItemBoots().clone());
                    sender.sendMessage("§aVocê deu §b1 " + armorManager.getNameBoots() + " §apara o player §b" + target.getName() + "§a.");
                    break;
                default:
                    // An unrecognised item word gives nothing and returns false, so Bukkit prints
                    // the command's usage text.
                    return false;
            }
            return true;
        }

        // Returning false for one argument or more than two makes Bukkit show the command's usage
        // message.
        return false;
    }
}
